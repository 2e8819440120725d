package it.eldefen.peoplemobile.network.wrappers.response;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceLogout}.<br>
 * Le istanze di questa classe sono destinate a contenere la risposta ricevuta alla richiesta di reset delle cache e dei dati di login per il backend.<br>
 * Non hanno parametri speciali poichè la risposta è vuota.
 *
 */
public class ResponseWrapperLogout {}
