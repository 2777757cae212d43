/*
 * Plain enum with no fields or lookup method; the constants follow their declaration order.
 */
package com.estimote.sdk.nearable;

/**
 * Casing colours of Estimote devices; UNKNOWN stands for any colour the cloud names that is not
 * listed here.
 */
public enum EstimoteColor {
  MINT_COCKTAIL,
  BLUEBERRY_PIE,
  ICY_MARSHMALLOW,
  SWEET_BEETROOT,
  LEMON_TART,
  CANDY_FLOSS,
  VANILLA_JELLO,
  LIQUORICE_SWIRL,
  WHITE,
  TRANSPARENT,
  UNKNOWN
}
