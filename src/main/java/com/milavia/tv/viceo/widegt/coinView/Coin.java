package com.milavia.tv.viceo.widegt.coinView;

/**
 * One collectable V-diamond bubble of CoinView: its amount as the server gives it and the id
 * that collects it.
 */
public class Coin {

    private final String num;
    private final String id;

    public Coin(String num, String id) {
        this.num = num;
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public String getId() {
        return id;
    }
}
