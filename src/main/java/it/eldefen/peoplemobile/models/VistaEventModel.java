/*
 * Holds one event record decoded from JSON by Moshi, using the short keys in the @Json
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must visit fields in exactly the same order and with the same encodings,
 * because a Parcel carries no field names. A nullable Boolean becomes a single byte, a nullable
 * Integer becomes a presence byte followed by the int only when present, and the four enum fields
 * go last as Serializable values. The three-argument constructor builds a row that carries only a
 * category id, a label and a header flag. Most accessors read or write a field directly, while
 * three getters replace null with a fixed value.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.EventPeriodType;
import it.eldefen.peoplemobile.enums.EventoAnagraficoPriorita;
import it.eldefen.peoplemobile.enums.EventoAnagraficoStato;
import it.eldefen.peoplemobile.enums.EventoAnagraficoTipoConfermaLettura;

import java.util.List;

/**
 * Every JSON-mapped field is a reference type (String, Boolean, Integer, enum or List), so a key
 * missing from the payload leaves that field null rather than false or zero. The fields are
 * public, so code that reads them directly must handle null itself.
 */
@JsonClass(generateAdapter = false)
public class VistaEventModel implements Parcelable{

    @Json(name = "grc")
    public String mGruppoCodice;
    @Json(name = "grd")
    public String mGruppoDescrizione;
    @Json(name = "sid")
    public String mSoggettoId;
    @Json(name = "id")
    public String mEventoId;
    @Json(name = "dtstart")
    public String mEventoInizio;
    @Json(name = "dtstartutc")
    public String mEventoInizioUtc;
    @Json(name = "dtend")
    public String mEventoFine;
    @Json(name = "dtendutc")
    public String mEventoFineUtc;
    @Json(name = "dtscad")
    public String mEventoScadenza;
    @Json(name = "dtscadutc")
    public String mEventoScadenzaUtc;
    /**
     * Boolean, not boolean, so null, true and false are all kept, and the Parcel code encodes each
     * of the three states.
     */
    @Json(name = "scad")
    public Boolean mScaduto;
    @Json(name = "inScad")
    public Boolean mInScadenza;
    @Json(name = "incompl")
    public Boolean mIncompleto;
    @Json(name = "t")
    public String mEventoTesto;
    /**
     * mCampiAvanzati and mAllegati are not written to the Parcel, so a copy rebuilt from a Parcel
     * has them null.
     */
    @Json(name = "p")
    public EventoAnagraficoPriorita mEventoPriorita;
    @Json(name = "st")
    public EventoAnagraficoStato mEventoStato;
    @Json(name = "catid")
    public String mCategoriaId;
    @Json(name = "catc")
    public String mCategoriaCodice;
    @Json(name = "catd")
    public String mCategoriaDescrizione;
    /**
     * Boxed so an absent value stays null; the Parcel code writes a presence byte before it.
     */
    @Json(name = "catTpAvanz")
    public Integer mCategoriaTipologiaAvanzata;
    @Json(name = "catTpPeriod")
    public EventPeriodType mCategoriaTipoPeriodo;
    @Json(name = "catAllowDipeChange")
    public Boolean mCategoriaAllowDipeChange;
    @Json(name = "catHideScad")
    public Boolean mCategoriaHideScadenza;
    @Json(name = "catConfRead")
    public EventoAnagraficoTipoConfermaLettura mCategoriaConfermaLettura;
    @Json(name = "confReadIsOk")
    public Boolean mConfermaLetturaIsOk;
    @Json(name = "confReadDateUtc")
    public String mConfermaLetturaDataUtc;
    @Json(name = "confReadNome")
    public String mConfermaLetturaProfiloName;
    @Json(name = "avz")
    public List<VistaEventAdvancedField> mCampiAvanzati;
    @Json(name = "attach")
    public List<VistaEventAttachment> mAllegati;
    @Json(name = "addts")
    public String EventoAddedTimeStamp;


    @SuppressWarnings("FieldCanBeLocal")
    private boolean isHeader = false;


    /**
     * Reads values in the same order writeToParcel wrote them. Any change to one of the two
     * methods must be mirrored in the other, or every later read shifts and picks up bytes meant
     * for a different field.
     */
    protected VistaEventModel(Parcel in) {
        mGruppoCodice = in.readString();
        mGruppoDescrizione = in.readString();
        mSoggettoId = in.readString();
        mEventoId = in.readString();
        mEventoInizio = in.readString();
        mEventoInizioUtc = in.readString();
        mEventoFine = in.readString();
        mEventoFineUtc = in.readString();
        mEventoScadenza = in.readString();
        mEventoScadenzaUtc = in.readString();
        // Nullable booleans are stored as one byte: 0 = null, 1 = true, 2 = false
        byte tmpMScaduto = in.readByte();
        mScaduto = tmpMScaduto == 0 ? null : tmpMScaduto == 1;
        byte tmpMInScadenza = in.readByte();
        mInScadenza = tmpMInScadenza == 0 ? null : tmpMInScadenza == 1;
        byte tmpMIncompleto = in.readByte();
        mIncompleto = tmpMIncompleto == 0 ? null : tmpMIncompleto == 1;
        mEventoTesto = in.readString();
        mCategoriaId = in.readString();
        mCategoriaCodice = in.readString();
        mCategoriaDescrizione = in.readString();
        // Presence byte for the nullable Integer: 0 means no int follows, so readInt must be
        // skipped or the next string would be read from the wrong position.
        if (in.readByte() == 0) {
            mCategoriaTipologiaAvanzata = null;
        } else {
            mCategoriaTipologiaAvanzata = in.readInt();
        }
        byte tmpMCategoriaAllowDipeChange = in.readByte();
        mCategoriaAllowDipeChange = tmpMCategoriaAllowDipeChange == 0 ? null : tmpMCategoriaAllowDipeChange == 1;
        byte tmpMCategoriaHideScadenza = in.readByte();
        mCategoriaHideScadenza = tmpMCategoriaHideScadenza == 0 ? null : tmpMCategoriaHideScadenza == 1;
        byte tmpMConfermaLetturaIsOk = in.readByte();
        mConfermaLetturaIsOk = tmpMConfermaLetturaIsOk == 0 ? null : tmpMConfermaLetturaIsOk == 1;
        mConfermaLetturaDataUtc = in.readString();
        mConfermaLetturaProfiloName = in.readString();
        EventoAddedTimeStamp = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0 here.
        isHeader = in.readByte() != 0;
        // Enum values come back as Serializable objects and are cast. The cast throws
        // ClassCastException if the data at this position was written for another type, which is
        // what happens when the read and write orders drift apart.
        mEventoPriorita = (EventoAnagraficoPriorita) in.readSerializable();
        mEventoStato = (EventoAnagraficoStato) in.readSerializable();
        mCategoriaTipoPeriodo = (EventPeriodType) in.readSerializable();
        mCategoriaConfermaLettura = (EventoAnagraficoTipoConfermaLettura) in.readSerializable();
    }

    /**
     * Android calls createFromParcel to rebuild a single instance, for example from an Intent
     * extra or a Bundle, and newArray when it needs a typed array of them.
     */
    public static final Creator<VistaEventModel> CREATOR = new Creator<VistaEventModel>() {
        @Override
        public VistaEventModel createFromParcel(Parcel in) {
            return new VistaEventModel(in);
        }

        @Override
        public VistaEventModel[] newArray(int size) {
            return new VistaEventModel[size];
        }
    };


    /**
     * Builds a header or plain row that carries only a category id and a label, with every other
     * field left null. For such a row getIncompleto returns false, getGruppoCodice returns the
     * string "null" and getGruppoDescrizione returns "-".
     */
    public VistaEventModel(String id, String label, boolean isHeader) {
        this.isHeader = isHeader;
        mCategoriaId = id;
        mCategoriaDescrizione = label;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the Parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Nullable Booleans use the
     * 0/1/2 byte scheme, the nullable Integer uses a presence byte, isHeader is written as 1 or 0,
     * and the four enums go last through writeSerializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGruppoCodice);
        dest.writeString(mGruppoDescrizione);
        dest.writeString(mSoggettoId);
        dest.writeString(mEventoId);
        dest.writeString(mEventoInizio);
        dest.writeString(mEventoInizioUtc);
        dest.writeString(mEventoFine);
        dest.writeString(mEventoFineUtc);
        dest.writeString(mEventoScadenza);
        dest.writeString(mEventoScadenzaUtc);
        // Example: null writes 0, Boolean.TRUE writes 1 and Boolean.FALSE writes 2. The null check
        // must come first, since unboxing a null Boolean in the inner condition would throw
        // NullPointerException.
        dest.writeByte((byte) (mScaduto == null ? 0 : mScaduto ? 1 : 2));
        dest.writeByte((byte) (mInScadenza == null ? 0 : mInScadenza ? 1 : 2));
        dest.writeByte((byte) (mIncompleto == null ? 0 : mIncompleto ? 1 : 2));
        dest.writeString(mEventoTesto);
        dest.writeString(mCategoriaId);
        dest.writeString(mCategoriaCodice);
        dest.writeString(mCategoriaDescrizione);
        // Example: a value of 3 writes byte 1 then int 3, while null writes only byte 0. The
        // encoded length therefore varies, and the reader must check the byte before calling
        // readInt.
        if (mCategoriaTipologiaAvanzata == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mCategoriaTipologiaAvanzata);
        }
        dest.writeByte((byte) (mCategoriaAllowDipeChange == null ? 0 : mCategoriaAllowDipeChange ? 1 : 2));
        dest.writeByte((byte) (mCategoriaHideScadenza == null ? 0 : mCategoriaHideScadenza ? 1 : 2));
        dest.writeByte((byte) (mConfermaLetturaIsOk == null ? 0 : mConfermaLetturaIsOk ? 1 : 2));
        dest.writeString(mConfermaLetturaDataUtc);
        dest.writeString(mConfermaLetturaProfiloName);
        dest.writeString(EventoAddedTimeStamp);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        // The enum fields travel as Serializable after every primitive and string field.
        // Reordering them here requires the same reordering in the constructor.
        dest.writeSerializable(mEventoPriorita);
        dest.writeSerializable(mEventoStato);
        dest.writeSerializable(mCategoriaTipoPeriodo);
        dest.writeSerializable(mCategoriaConfermaLettura);
    }

    public String getSoggettoId() {
        return mSoggettoId;
    }

    public void setSoggettoId(String soggettoId) {
        this.mSoggettoId = soggettoId;
    }

    public String getEventoId() {
        return mEventoId;
    }

    public void setEventoId(String eventoId) {
        this.mEventoId = eventoId;
    }

    public String getEventoInizio() {
        return mEventoInizio;
    }

    public void setEventoInizio(String eventoInizio) {
        this.mEventoInizio = eventoInizio;
    }

    public String getEventoInizioUtc() {
        return mEventoInizioUtc;
    }

    public void setEventoInizioUtc(String eventoInizioUtc) {
        this.mEventoInizioUtc = eventoInizioUtc;
    }

    public String getEventoFine() {
        return mEventoFine;
    }

    public void setEventoFine(String eventoFine) {
        this.mEventoFine = eventoFine;
    }

    public String getEventoFineUtc() {
        return mEventoFineUtc;
    }

    public void setEventoFineUtc(String eventoFineUtc) {
        this.mEventoFineUtc = eventoFineUtc;
    }

    public String getEventoScadenza() {
        return mEventoScadenza;
    }

    public void setEventoScadenza(String eventoScadenza) {
        this.mEventoScadenza = eventoScadenza;
    }

    public String getEventoScadenzaUtc() {
        return mEventoScadenzaUtc;
    }

    public void setEventoScadenzaUtc(String eventoScadenzaUtc) {
        this.mEventoScadenzaUtc = eventoScadenzaUtc;
    }

    /**
     * Unlike getIncompleto, returns the raw field, which may be null.
     */
    public Boolean getScaduto() {
        return mScaduto;
    }

    public void setScaduto(Boolean mScaduto) {
        this.mScaduto = mScaduto;
    }

    public Boolean getInScadenza() {
        return mInScadenza;
    }

    public void setInScadenza(Boolean mInScadenza) {
        this.mInScadenza = mInScadenza;
    }

    public String getEventoTesto() {
        return mEventoTesto;
    }

    public void setEventoTesto(String mEventoTesto) {
        this.mEventoTesto = mEventoTesto;
    }

    public EventoAnagraficoPriorita getEventoPriorita() {
        return mEventoPriorita;
    }

    public void setEventoPriorita(EventoAnagraficoPriorita mEventoPriorita) {
        this.mEventoPriorita = mEventoPriorita;
    }

    public EventoAnagraficoStato getEventoStato() {
        return mEventoStato;
    }

    public void setEventoStato(EventoAnagraficoStato mEventoStato) {
        this.mEventoStato = mEventoStato;
    }

    public String getCategoriaId() {
        return mCategoriaId;
    }

    public void setCategoriaId(String mCategoriaId) {
        this.mCategoriaId = mCategoriaId;
    }

    public String getCategoriaCodice() {
        return mCategoriaCodice;
    }

    public void setCategoriaCodice(String mCategoriaCodice) {
        this.mCategoriaCodice = mCategoriaCodice;
    }

    public String getCategoriaDescrizione() {
        return mCategoriaDescrizione;
    }

    public void setCategoriaDescrizione(String mCategoriaDescrizione) {
        this.mCategoriaDescrizione = mCategoriaDescrizione;
    }

    /**
     * May be null when the payload omitted the value or after parceling a null.
     */
    public Integer getCategoriaTipologiaAvanzata() {
        return mCategoriaTipologiaAvanzata;
    }

    public void setCategoriaTipologiaAvanzata(Integer mCategoriaTipologiaAvanzata) {
        this.mCategoriaTipologiaAvanzata = mCategoriaTipologiaAvanzata;
    }

    public EventPeriodType getCategoriaTipoPeriodo() {
        return mCategoriaTipoPeriodo;
    }

    public void setCategoriaTipoPeriodo(EventPeriodType mCategoriaTipoPeriodo) {
        this.mCategoriaTipoPeriodo = mCategoriaTipoPeriodo;
    }

    public Boolean getCategoriaAllowDipeChange() {
        return mCategoriaAllowDipeChange;
    }

    public void setCategoriaAllowDipeChange(Boolean mCategoriaAllowDipeChange) {
        this.mCategoriaAllowDipeChange = mCategoriaAllowDipeChange;
    }

    public Boolean getCategoriaHideScadenza() {
        return mCategoriaHideScadenza;
    }

    public void setCategoriaHideScadenza(Boolean mCategoriaHideScadenza) {
        this.mCategoriaHideScadenza = mCategoriaHideScadenza;
    }

    public EventoAnagraficoTipoConfermaLettura getCategoriaConfermaLettura() {
        return mCategoriaConfermaLettura;
    }

    public void setCategoriaConfermaLettura(EventoAnagraficoTipoConfermaLettura mCategoriaConfermaLettura) {
        this.mCategoriaConfermaLettura = mCategoriaConfermaLettura;
    }

    public Boolean getConfermaLetturaIsOk() {
        return mConfermaLetturaIsOk;
    }

    public void setConfermaLetturaIsOk(Boolean mConfermaLetturaIsOk) {
        this.mConfermaLetturaIsOk = mConfermaLetturaIsOk;
    }

    public String getConfermaLetturaDataUtc() {
        return mConfermaLetturaDataUtc;
    }

    public void setConfermaLetturaDataUtc(String mConfermaLetturaDataUtc) {
        this.mConfermaLetturaDataUtc = mConfermaLetturaDataUtc;
    }

    public String getConfermaLetturaProfiloName() {
        return mConfermaLetturaProfiloName;
    }

    public void setConfermaLetturaProfiloName(String mConfermaLetturaProfiloName) {
        this.mConfermaLetturaProfiloName = mConfermaLetturaProfiloName;
    }

    public String getEventoAddedTimeStamp() {
        return EventoAddedTimeStamp;
    }

    public void setEventoAddedTimeStamp(String eventoAddedTimeStamp) {
        EventoAddedTimeStamp = eventoAddedTimeStamp;
    }

    /**
     * Returns the stored list reference itself, so changes made through it affect this object.
     */
    public List<VistaEventAdvancedField> getCampiAvanzati() {
        return mCampiAvanzati;
    }

    public void setCampiAvanzati(List<VistaEventAdvancedField> campiAvanzati) {
        this.mCampiAvanzati = campiAvanzati;
    }

    public List<VistaEventAttachment> getAllegati() {
        return mAllegati;
    }

    public void setAllegati(List<VistaEventAttachment> allegati) {
        this.mAllegati = allegati;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Never returns null: a missing group code comes back as the four-character string "null".
     * Callers therefore cannot tell a missing code from a code that literally equals "null".
     */
    public String getGruppoCodice() {
        return mGruppoCodice == null ? "null" : mGruppoCodice;
    }

    public void setGruppoCodice(String mGruppoCodice) {
        this.mGruppoCodice = mGruppoCodice;
    }

    /**
     * Returns "-" instead of null, so the result can be shown without a null check.
     */
    public String getGruppoDescrizione() {
        return mGruppoDescrizione == null ? "-" : mGruppoDescrizione;
    }

    public void setGruppoDescrizione(String mGruppoDescrizione) {
        this.mGruppoDescrizione = mGruppoDescrizione;
    }

    /**
     * Unboxes to false when the field is null, so callers get only true or false here even though
     * the field, the JSON and the Parcel all keep three states.
     */
    public Boolean getIncompleto() {
        return mIncompleto == null ? false : mIncompleto;
    }

    public void setIncompleto(Boolean mIncompleto) {
        this.mIncompleto = mIncompleto;
    }
}
