package com.lorbetro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Custom permission name, scoped under the application id com.lorbetro.
     */
    public static final String JPUSH_MESSAGE = "com.lorbetro.permission.JPUSH_MESSAGE";
  }
}
