/*
 * Action deferred until after login; subclasses implement execute and may override the empty
 * outcome hooks.
 */
package com.mirero.ffeducation.module.login.activity;

abstract public class FFLoginAgent {
    abstract public void execute();

    public void onLoginSuccess() {
    }

    public void onLoginFailed() {
    }

    public void onLoginCancel() {

    }
}
