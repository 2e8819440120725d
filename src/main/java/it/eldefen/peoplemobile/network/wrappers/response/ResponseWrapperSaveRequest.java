package it.eldefen.peoplemobile.network.wrappers.response;

/**
 * Class used to deserialize response from SaveRequest.
 * Response Json not used.
 */
public class ResponseWrapperSaveRequest {

}
