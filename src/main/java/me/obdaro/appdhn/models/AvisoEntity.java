/*
 * A plain data holder for one notice record: public mutable int and String fields with no methods
 * and no declared constructor. A reflection-based mapper such as Gson would bind each field by its
 * exact snake_case name.
 */
package me.obdaro.appdhn.models;

public class AvisoEntity {
    public int id;
    public String titulo;
    public String subtitulo;
    public String oleaje_impacto;
    public String oleaje_impacto_duracion;
    public String oleaje_faselunar_fecha;
    public String oleaje_faselunar_consecuencia;
    /**
     * The int fields start at 0 and the String fields at null until something assigns them.
     */
    public int oleaje;
    public int oleaje_faselunar;
    public int viento;
    public String viento_intensidad_normal;
    public String viento_intensidad_brisa_fresca;
    public String viento_intensidad_viento_fuerte;
    public String viento_intensidad_brisa_fuerte;
    public String viento_intensidad_temporal;
    public int intensidad_costa_norte;
    public int intensidad_costa_centro_primero;
    public int intensidad_costa_centro_segundo;
    public int intensidad_costa_sur;
    public int intensidad_zona_litoral;
    public int intensidad_zona_viento;
    public int direccion_costa_norte;
    public int direccion_costa_centro_primero;
    public int direccion_costa_centro_segundo;
    public int direccion_costa_sur;
    public String marker_norte;
    public String marker_centro;
    public String marker_sur;
}
