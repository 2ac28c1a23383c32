package com.velsavex.configs;

public class PayConfig {
    public int id;
    public String name;
    public String path;
}
