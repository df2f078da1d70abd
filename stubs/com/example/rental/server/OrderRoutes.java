// Part of the stand-in backend (see StubServer): bookings, coupons, payment and the guest's orders.
package com.example.rental.server;

final class OrderRoutes {

    static void register(StubServer server) {
    }
}
