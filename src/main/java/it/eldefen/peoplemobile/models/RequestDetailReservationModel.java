/*
 * Carries the reservation part of a request detail as Moshi maps it from JSON, with each public
 * field tied to its key by @Json. The fields are public and also have getter and setter pairs, and
 * both read and write the same storage. The all-argument constructor fills every field in
 * declaration order.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * This class models the reservation detail of a request.
 *
 */
@JsonClass(generateAdapter = false)
public class RequestDetailReservationModel {

    /**
     * The annotation keys differ from the field names (for example "sedeTx" fills SedeText), so
     * the JSON must use the annotation strings.
     */
    @Json(name = "id")          public String Id;
    @Json(name = "sedeTx")      public String SedeText;
    @Json(name = "categTx")     public String CategoriaText;
    /**
     * The Boolean and Integer fields are boxed and can stay null when the JSON leaves them out or
     * sends null.
     */
    @Json(name = "categIsAuto") public Boolean CategoriaIsAutoPrenotazione;
    @Json(name = "categTp")     public Integer CategoriaTipo;
    @Json(name = "inizioTx")    public String InizioText;
    @Json(name = "fineTx")      public String FineText;
    @Json(name = "anticipoTx")  public String AnticipoText;
    @Json(name = "notadipeTx")  public String NotaDipendenteText;
    /**
     * Stato is a primitive int, so it holds 0 when the key is absent. A JSON null for "stato"
     * cannot be stored in it, and Moshi's int adapter rejects it with an error.
     */
    @Json(name = "stato")       public int Stato;
    @Json(name = "statoTx")     public String StatoText;
    @Json(name = "mezzoProprio")    public Boolean DisponibilitaMezzoProprio;
    @Json(name = "mezzoProprioTx")  public String DisponibilitaMezzoProprioText;
    @Json(name = "autoAssTx")   public String AutoAssegnataText;
    @Json(name = "cartaAssTx")  public String CartaCreditoAssegnataText;
    @Json(name = "info")        public String Informazioni;

    /**
     * Parameters are positional and mostly Strings, so passing two texts in the wrong order
     * compiles and stores each in the other's field. Follow the field order above when calling it.
     */
    public RequestDetailReservationModel( String id,
                                          String sedeTx,
                                          String categoriaTx,
                                          Boolean categoriaIsAutoPrenotazione,
                                          Integer categoriaTipo,
                                          String inizioTx,
                                          String fineTx,
                                          String anticipoTx,
                                          String notadipeTx,
                                          int stato,
                                          String statoTx,
                                          Boolean mezzoProprio,
                                          String mezzoProprioTx,
                                          String autoAssTx,
                                          String cartaAssTx,
                                          String info) {
        Id = id;
        SedeText = sedeTx;
        CategoriaText = categoriaTx;
        CategoriaIsAutoPrenotazione = categoriaIsAutoPrenotazione;
        CategoriaTipo = categoriaTipo;
        InizioText = inizioTx;
        FineText = fineTx;
        AnticipoText = anticipoTx;
        NotaDipendenteText = notadipeTx;
        Stato = stato;
        StatoText = statoTx;
        DisponibilitaMezzoProprio = mezzoProprio;
        DisponibilitaMezzoProprioText = mezzoProprioTx;
        AutoAssegnataText = autoAssTx;
        CartaCreditoAssegnataText = cartaAssTx;
        Informazioni = info;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSedeText() {
        return SedeText;
    }

    public void setSedeText(String sedeText) {
        SedeText = sedeText;
    }

    public String getCategoriaText() {
        return CategoriaText;
    }

    public void setCategoriaText(String categoriaText) {
        CategoriaText = categoriaText;
    }

    public Boolean getCategoriaIsAutoPrenotazione() {
        return CategoriaIsAutoPrenotazione;
    }

    public void setCategoriaIsAutoPrenotazione(Boolean categoriaIsAutoPrenotazione) {
        CategoriaIsAutoPrenotazione = categoriaIsAutoPrenotazione;
    }

    public Integer getCategoriaTipo() {
        return CategoriaTipo;
    }

    public void setCategoriaTipo(Integer categoriaTipo) {
        CategoriaTipo = categoriaTipo;
    }

    public String getInizioText() {
        return InizioText;
    }

    public void setInizioText(String inizioText) {
        InizioText = inizioText;
    }

    public String getFineText() {
        return FineText;
    }

    public void setFineText(String fineText) {
        FineText = fineText;
    }

    public String getAnticipoText() {
        return AnticipoText;
    }

    public void setAnticipoText(String anticipoText) {
        AnticipoText = anticipoText;
    }

    public String getNotaDipendenteText() {
        return NotaDipendenteText;
    }

    public void setNotaDipendenteText(String notaDipendenteText) {
        NotaDipendenteText = notaDipendenteText;
    }

    /**
     * Returns the raw status number. StatoText is stored separately and is not derived from it, so
     * setStato leaves that text unchanged.
     */
    public int getStato() {
        return Stato;
    }

    public void setStato(int stato) {
        Stato = stato;
    }

    public String getStatoText() {
        return StatoText;
    }

    public void setStatoText(String statoText) {
        StatoText = statoText;
    }

    public Boolean getDisponibilitaMezzoProprio() {
        return DisponibilitaMezzoProprio;
    }

    public void setDisponibilitaMezzoProprio(Boolean disponibilitaMezzoProprio) {
        DisponibilitaMezzoProprio = disponibilitaMezzoProprio;
    }

    public String getDisponibilitaMezzoProprioText() {
        return DisponibilitaMezzoProprioText;
    }

    public void setDisponibilitaMezzoProprioText(String disponibilitaMezzoProprioText) {
        DisponibilitaMezzoProprioText = disponibilitaMezzoProprioText;
    }

    public String getAutoAssegnataText() {
        return AutoAssegnataText;
    }

    public void setAutoAssegnataText(String autoAssegnataText) {
        AutoAssegnataText = autoAssegnataText;
    }

    public String getCartaCreditoAssegnataText() {
        return CartaCreditoAssegnataText;
    }

    public void setCartaCreditoAssegnataText(String cartaCreditoAssegnataText) {
        CartaCreditoAssegnataText = cartaCreditoAssegnataText;
    }

    public String getInformazioni() {
        return Informazioni;
    }

    public void setInformazioni(String informazioni) {
        Informazioni = informazioni;
    }
}
