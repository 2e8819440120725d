/*
 * Groups a list of legend entries under a name and an ordering value, filled either from the JSON
 * keys ord, n and leg or through the constructor; the class only stores and returns them.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = false)
public class VistaLegendGroupModel {

    private static final String ORDINAMENTO_JSON_KEY = "ord";
    private static final String NOME_JSON_KEY = "n";
    private static final String LEGENDE_JSON_KEY = "leg";

    @Json(name = "ord")
    private String mOrdinamento;
    @Json(name = "n")
    private String mNome;
    @Json(name = "leg")
    private List<VistaLegendModel> mLegende;

    public VistaLegendGroupModel(String ordinamento, String nome, List<VistaLegendModel> legende) {
        mOrdinamento = ordinamento;
        mNome = nome;
        mLegende = legende;
    }

    public String getOrdinamento() {
        return mOrdinamento;
    }

    public void setOrdinamento(String ordinamento) {
        this.mOrdinamento = ordinamento;
    }

    public String getNome() {
        return mNome;
    }

    public void setNome(String nome) {
        this.mNome = nome;
    }

    /**
     * Returns the stored list reference itself, which is null if the leg key was absent.
     */
    public List<VistaLegendModel> getLegende() {
        return mLegende;
    }

    public void setLegende(List<VistaLegendModel> legende) {
        this.mLegende = legende;
    }
}
