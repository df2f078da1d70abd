/*
 * Implements Placeholder and adds no fields or methods of its own.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.service.Placeholder;

public class EmptyApi implements Placeholder {
}
