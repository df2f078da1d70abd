// Part of the stand-in backend (see StubServer): search, house details, favourites and the booking check.
package com.example.rental.server;

final class BrowseRoutes {

    static void register(StubServer server) {
    }
}
