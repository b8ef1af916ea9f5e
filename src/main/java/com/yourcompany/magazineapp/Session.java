package com.yourcompany.magazineapp;

/**
 * A session (chapter) of the magazine: its name and the page it starts on.
 */
public class Session {

    private final int id;
    private final String name;
    private final Integer initialPage;

    public Session(int id, String name, int initialPage) {
        this.id = id;
        this.name = name;
        this.initialPage = initialPage;
    }

    public String getName() {
        return name;
    }

    public Integer getInitialPage() {
        return initialPage;
    }
}
