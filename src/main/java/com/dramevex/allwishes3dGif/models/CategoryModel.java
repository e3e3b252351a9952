/*
 * Public, mutable record of one category: an id, a name, an icon and three URL strings, all set
 * together by the constructor.
 */
package com.dramevex.allwishes3dGif.models;

public class CategoryModel {
    public int id;
    public String name, gifUrl, imageUrl, quotesUrl, icon;

    public CategoryModel(int id, String name, String gifUrl, String imageUrl, String quotesUrl, String icon) {
        this.id = id;
        this.name = name;
        this.gifUrl = gifUrl;
        this.imageUrl = imageUrl;
        this.quotesUrl = quotesUrl;
        this.icon = icon;
    }
}
