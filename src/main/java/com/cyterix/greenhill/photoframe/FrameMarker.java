/*
 * Declares no methods; implementing it only tags a type.
 */
package com.cyterix.greenhill.photoframe;

public interface FrameMarker
{
}
