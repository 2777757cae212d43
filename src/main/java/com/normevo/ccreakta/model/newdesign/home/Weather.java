/*
 * Mutable bean holding one weather reading; values are stored exactly as set, with no unit
 * conversion and no range checks.
 */
package com.normevo.ccreakta.model.newdesign.home;

/**
 * The weather glance's figure: temperatures in unitDegree, humidity in percent, wind in mph and
 * the icon code ("01d", ...).
 */
public class Weather {

    /**
     * Temperatures are whole ints, so any fraction is dropped before a value reaches this bean;
     * they are kept in the unit named by unitDegree.
     */
    private int temp;
    private int tempMin;
    private int tempMax;
    private String unitDegree;
    private int humidity;
    /**
     * Wind is the only double here, so it keeps fractions that the int fields cannot hold.
     */
    private double windSpeed;
    private String icon;
    private String weatherDesc;

    public int getTemp() {
        return temp;
    }

    public int getTempMin() {
        return tempMin;
    }

    public int getTempMax() {
        return tempMax;
    }

    public String getUnitDegree() {
        return unitDegree;
    }

    public int getHumidity() {
        return humidity;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public String getIcon() {
        return icon;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setTempMin(int tempMin) {
        this.tempMin = tempMin;
    }

    public void setTempMax(int tempMax) {
        this.tempMax = tempMax;
    }

    public void setUnitDegree(String unitDegree) {
        this.unitDegree = unitDegree;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }
}
