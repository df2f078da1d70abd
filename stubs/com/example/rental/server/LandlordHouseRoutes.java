// Part of the stand-in backend (see StubServer): the landlord's houses, calendars, prices and photos.
package com.example.rental.server;

final class LandlordHouseRoutes {

    static void register(StubServer server) {
    }
}
