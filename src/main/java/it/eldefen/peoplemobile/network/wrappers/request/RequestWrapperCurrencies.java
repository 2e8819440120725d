/*
 * Has no fields, so Moshi would write it as an empty object.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

public class RequestWrapperCurrencies {
}
