/*
 * Maps named icon choices to drawable resource ids fixed for each constant and read through
 * getIcon. Because toString returns the constant's name, a constant shown or stored as text reads
 * as its identifier, such as CAR, and valueOf on that text gives the same constant back.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum CategoryIcon {
    HELP(R.drawable.help_circle),
    AIRPLANE(R.drawable.airplane),
    CAR(R.drawable.car_back),
    TRAIN(R.drawable.train),
    TRAN_CAR(R.drawable.train_car),
    FERRY(R.drawable.ferry),
    BIKE(R.drawable.bike),
    TAXI(R.drawable.taxi),
    FUEL(R.drawable.gas_station),
    KM(R.drawable.alpha_k_circle),
    PARKING(R.drawable.parking),
    CALENDAR_1(R.drawable.calendar),
    CALENDAR_2(R.drawable.calendar_star),
    CALENDAR_3(R.drawable.calendar_clock),
    CAMERA(R.drawable.camera),
    WARNING_LIGHT(R.drawable.car_tire_alert),
    PHONE_LAPTOP(R.drawable.cellphone_link),
    CERTIFICATE(R.drawable.certificate_outline),
    CITY(R.drawable.city_variant_outline),
    CLOUD(R.drawable.cloud),
    CARD(R.drawable.credit_card_outline),
    DIAMOND(R.drawable.diamond_stone),
    CART(R.drawable.cart),
    GIFT(R.drawable.gift),
    HIGHWAY(R.drawable.highway),
    NOODLES(R.drawable.noodles),
    FORK_KNIFE(R.drawable.silverware_fork_knife),
    CAKE(R.drawable.cake_variant),
    PHONE(R.drawable.phone_in_talk),
    POLICE_BADGE(R.drawable.police_badge),
    PRINTER(R.drawable.printer),
    PRESENTATION(R.drawable.presentation),
    ROBOT(R.drawable.robot),
    PARTY(R.drawable.party_popper),
    BROOM(R.drawable.broom),
    TOOTH(R.drawable.tooth),
    PILL(R.drawable.pill),
    HOTEL(R.drawable.hotel),
    PERSON(R.drawable.account),
    BULLHORN(R.drawable.bullhorn),
    TROPHY(R.drawable.trophy);


    /**
     * An int id from R, not a loaded image; the caller resolves it against a Context to get the
     * drawable.
     */
    private int mIcon;

    CategoryIcon(int icon) {
        mIcon = icon;
    }

    public int getIcon() {
        return mIcon;
    }

    /**
     * Using name() makes the round trip exact: FUEL prints as "FUEL", and valueOf("FUEL") returns
     * FUEL, whose icon is the gas_station drawable.
     */
    @Override
    public String toString() {
        return name();
    }

}
