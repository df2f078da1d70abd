// Part of the stand-in backend (see StubServer): the landlord's orders and earnings.
package com.example.rental.server;

final class LandlordOrderRoutes {

    static void register(StubServer server) {
    }
}
