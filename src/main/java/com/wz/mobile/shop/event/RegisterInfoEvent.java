package com.wz.mobile.shop.event;

/**
 * Moves the registration on to the info step with the code the user typed.
 */
public class RegisterInfoEvent {
    private String number;

    public RegisterInfoEvent(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
