/*
 * Two scaling choices, FitToParent and NoBlank, with no behaviour here.
 */
package com.cyterix.greenhill.photoframe;

public enum ScaleMode
{
	FitToParent,
	NoBlank
}
