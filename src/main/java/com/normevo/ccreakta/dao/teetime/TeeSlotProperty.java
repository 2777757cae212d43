/*
 * Carries one slot's time and player limits (minimum, maximum, free and total players) and a
 * caddie-allowed flag, as plain fields whose getters and setters apply no checks.
 */
package com.normevo.ccreakta.dao.teetime;

public class TeeSlotProperty {
    private String slotTime="";
    private int minPlayers=0;
    private int maxPlayers=0;
    /**
     * Set independently of maxPlayers and totalPlayers, and nothing here computes it from them.
     * With a maximum of 4 and a total of 3, it reads 1 only if a caller stores 1.
     */
    private int freePlayers=0;
    private boolean caddieAllow=false;
    private int totalPlayers=0;

    public int getTotalPlayers() {
        return totalPlayers;
    }

    public void setTotalPlayers(int totalPlayers) {
        this.totalPlayers = totalPlayers;
    }
    public boolean isCaddieAllow() {
        return caddieAllow;
    }

    public void setCaddieAllow(boolean caddieAllow) {
        this.caddieAllow = caddieAllow;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }
    public int getMinPlayers() {
        return minPlayers;
    }

    public void setMinPlayers(int minPlayers) {
        this.minPlayers = minPlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public int getFreePlayers() {
        return freePlayers;
    }

    public void setFreePlayers(int freePlayers) {
        this.freePlayers =freePlayers;
    }



}
