package com.cyvitec.contest.app.sdk;

/*Automatically generated file. DO NOT MODIFY*/
public final class BuildConfig {
  /*Whether or not to build the application in debug mode.*/
	public  static final boolean DEBUG = false;
}
