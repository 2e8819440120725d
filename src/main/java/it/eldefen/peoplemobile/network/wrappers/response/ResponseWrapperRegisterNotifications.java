package it.eldefen.peoplemobile.network.wrappers.response;

/**
 * Class used to deserialize response from RegisterNotifications.
 * Response Json not used.
 */
public class ResponseWrapperRegisterNotifications {
}
