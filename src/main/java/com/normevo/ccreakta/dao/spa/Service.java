package com.normevo.ccreakta.dao.spa;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A spa service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Service {
}
