/*
 * Describes one minimum obligation: a name, a type, start and end dates kept as strings, and
 * obligation, used and remaining amounts. Each setter swaps a null argument for a default, the
 * empty string for text and -1 for amounts, so stored values are non-null once set. Before any
 * setter runs, every field is still null.
 */
package com.normevo.ccreakta.model;

public class MinimumService {
    private String endDate;
    private String name;
    private Double obligation;
    private Double remaining;
    private String startDate;
    private String type;
    private Double used;

    public String getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public Double getObligation() {
        return obligation;
    }

    public Double getRemaining() {
        return remaining;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getType() {
        return type;
    }

    public Double getUsed() {
        return used;
    }

    public void setEndDate(String endDate) {
        if(endDate==null){
            endDate="";
        }
        this.endDate = endDate;
    }

    public void setName(String name) {
        if(name==null){
            name="";
        }
        this.name = name;
    }

    public void setObligation(Double obligation) {
        if(obligation==null){
            // A null obligation becomes -1, which is distinct from a real 0; for example,
            // setObligation(null) followed by getObligation() returns -1.0.
            obligation=-1d;
        }
        this.obligation = obligation;
    }

    public void setRemaining(Double remaining) {
        if(remaining==null){
            remaining=-1d;
        }
        this.remaining = remaining;
    }

    public void setStartDate(String startDate) {
        if(startDate==null){
            startDate="";
        }
        this.startDate = startDate;
    }

    public void setType(String type) {
        if(type==null){
            type="";
        }
        this.type = type;
    }

    public void setUsed(Double used) {
        if(used==null){
            used=-1d;
        }
        this.used = used;
    }


}
