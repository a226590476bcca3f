/*
 * Pairs a name with an integer count, both set in the constructor and read through two getters.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

public class NamedCount {

    String name;
    int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
