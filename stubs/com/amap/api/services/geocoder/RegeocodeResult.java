// Stand-in for the AMap search SDK (com.amap.api.services), which no registry here serves: the answer
// to a reverse geocode search, which the stand-in never makes (the type is in the listener's
// signature only).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
