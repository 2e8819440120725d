package it.eldefen.peoplemobile.network.wrappers.response;

/**
 * Class used to deserialize response from MarkEventAsSeen.
 * Response Json not used.
 */
public class ResponseWrapperMarkEventAsSeen {

}
