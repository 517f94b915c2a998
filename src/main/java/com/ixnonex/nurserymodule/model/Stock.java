/*
 * Holds one nursery stock row, with every attribute kept as a string, and offers four constructors
 * that fill fewer and fewer of the fields. Any field a constructor skips stays null, so rows built
 * with the shorter forms return null from the getters for the fields they omit. The separate int
 * stkid is set by no constructor and starts at 0. Nothing in the class links it to stock_id.
 */
package com.ixnonex.nurserymodule.model;

public class Stock {

    private String stock_id;
    private String stock_type;
    private String stock_size;
    private String stock_species;
    private String stock_plntcnt;
    private String stock_plnthgt;
    private String stock_plntdist;

    /**
     * Numeric id kept apart from the string stock_id; no constructor sets it, so it reads 0 until
     * setStkid is called.
     */
    private int stkid;

    /**
     * Full form, and the only constructor that sets stock_plntdist; the distribution screen's save
     * builds its replacement row with it.
     */
    public Stock(String stock_id, String stock_type, String stock_size, String stock_species, String stock_plntcnt, String stock_plnthgt, String stock_plntdist) {
        this.stock_id = stock_id;
        this.stock_type = stock_type;
        this.stock_size = stock_size;
        this.stock_species = stock_species;
        this.stock_plntcnt = stock_plntcnt;
        this.stock_plnthgt = stock_plnthgt;
        this.stock_plntdist = stock_plntdist;
    }

    /**
     * Leaves stock_plntdist null; the species-update save builds its replacement row with this
     * form, so that row carries no distributed count.
     */
    public Stock(String stock_id, String stock_type, String stock_size, String stock_species, String stock_plntcnt, String stock_plnthgt) {
        this.stock_id = stock_id;
        this.stock_type = stock_type;
        this.stock_size = stock_size;
        this.stock_species = stock_species;
        this.stock_plntcnt = stock_plntcnt;
        this.stock_plnthgt = stock_plnthgt;
    }

    /**
     * Omits the id and the distributed count, leaving both null.
     */
    public Stock(String stock_type, String stock_size, String stock_species, String stock_plntcnt, String stock_plnthgt) {
        this.stock_type = stock_type;
        this.stock_size = stock_size;
        this.stock_species = stock_species;
        this.stock_plntcnt = stock_plntcnt;
        this.stock_plnthgt = stock_plnthgt;
    }

    /**
     * Fills only type, size, species and plant count; id, height and distributed count stay null.
     */
    public Stock(String stock_type, String stock_size, String stock_species, String stock_plntcnt) {
        this.stock_type = stock_type;
        this.stock_size = stock_size;
        this.stock_species = stock_species;
        this.stock_plntcnt = stock_plntcnt;
    }

    public String getStock_id() {
        return stock_id;
    }

    public void setStock_id(String stock_id) {
        this.stock_id = stock_id;
    }

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getStock_size() {
        return stock_size;
    }

    public void setStock_size(String stock_size) {
        this.stock_size = stock_size;
    }

    public String getStock_species() {
        return stock_species;
    }

    public void setStock_species(String stock_species) {
        this.stock_species = stock_species;
    }

    public String getStock_plntcnt() {
        return stock_plntcnt;
    }

    public void setStock_plntcnt(String stock_plntcnt) {
        this.stock_plntcnt = stock_plntcnt;
    }

    public String getStock_plnthgt() {
        return stock_plnthgt;
    }

    public void setStock_plnthgt(String stock_plnthgt) {
        this.stock_plnthgt = stock_plnthgt;
    }

    public String getStock_plntdist() {
        return stock_plntdist;
    }

    public void setStock_plntdist(String stock_plntdist) {
        this.stock_plntdist = stock_plntdist;
    }

    public int getStkid() {
        return stkid;
    }

    public void setStkid(int stkid) {
        this.stkid = stkid;
    }
}
