package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads request (no ad network here): carries nothing.
 */
public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
