package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads listener under its short name; the same thing as AdListener.
 */
public abstract class a_2 extends AdListener
{
}
