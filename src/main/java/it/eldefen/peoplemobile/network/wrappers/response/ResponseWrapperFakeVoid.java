package it.eldefen.peoplemobile.network.wrappers.response;

/**
 * Classe utilizzata come input per{@link it.eldefen.peoplemobile.network.retrofit.ServiceCheckResponse}.<br>
 * Retrofit richiede un input e un output riconoscibili e mappabili contro un oggetto con {@link Class}, per questa ragione esiste questa
 * classe fittizia.
 *
 */
public class ResponseWrapperFakeVoid {}
