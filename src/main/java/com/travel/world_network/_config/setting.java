/*
 * Path constants for the site, each appended to the root URL to build the address of one section,
 * plus a phone number string.
 */
package com.travel.world_network._config;

public interface setting {

    /**
     * Each path constant is joined straight onto this root, so the root keeps its trailing slash
     * and the paths carry no leading one.
     */
    String URL_ROOT = "https://www.tour-portal.example/";

    String TIKET_PESAWAT = "tiket-pesawat";
    String TIKET_KERETA = "tiket-kai";
    String VOUCHER_HOTEL = "voucher-hotel";
    String PAKET_TOUR = "paket-tour";
    String RENTAL_CAR = "rent-car";
    String UMROH = "umroh";

    String PPOB = "ppob";
    String TIKET_BUS = "tiket-bus-travel-cipaganti-xtrans-bimotrans-daytrans";
    String JUAL_PULSA = "jual-pulsa";

    String USAHA = "peluang-usaha";
    String KONTAK = "contact-us";

    String NO_HP = "08000000000";
}
