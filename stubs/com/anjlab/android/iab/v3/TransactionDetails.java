/*
 * Stand-in for the in-app billing library's TransactionDetails: the app only passes it on.
 */
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
