// Part of the stand-in backend (see StubServer): sign-in, landlord accounts and applications, profiles, avatars, notices.
package com.example.rental.server;

final class AccountRoutes {

    static void register(StubServer server) {
    }
}
