/*
 * Holds one status entry as four strings (id, name_latin, subtype and count), with a constructor
 * that sets all of them and a getter and setter for each.
 */
package com.app.alqaseemdriver.Model;

public class StatusModel {
    String id, name_latin, subtype, count;

    public StatusModel(String id, String name_latin, String subtype, String count) {
        this.id = id;
        this.name_latin = name_latin;
        this.subtype = subtype;
        this.count = count;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_latin() {
        return name_latin;
    }

    public void setName_latin(String name_latin) {
        this.name_latin = name_latin;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /**
     * The count is kept as text, so a caller that adds counts must parse it and handle a null or
     * non-numeric value.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
