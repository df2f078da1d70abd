package com.calrarel.guest.service;

/**
 * Marker interface without methods.
 */
public interface Placeholder {
}
