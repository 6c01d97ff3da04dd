/*
 * Stand-in for the Play Billing library's Purchase, which is not available to this build. Nothing
 * here reads a purchase's members, so it has none.
 */
package com.android.billingclient.api;

/**
 * Unlike Play Billing's Purchase, which is built from purchase JSON and a signature, this stub has
 * only the implicit no-argument constructor.
 */
public class Purchase {
}
