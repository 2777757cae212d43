// Stand-in for the Estimote beacon SDK's Eddystone packet (com.estimote.sdk.eddystone.Eddystone, not in the tree
// and not served; the code also names it com.estimote.sdk.m.a_2): a seen beacon, stored by the app as JSON.
// f is the beacon's identifier as the app reads it.
package com.estimote.sdk.eddystone;

public class Eddystone {
    public String f;
}
