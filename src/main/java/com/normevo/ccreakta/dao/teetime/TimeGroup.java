package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A time group of the tee time properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeGroup {
}
