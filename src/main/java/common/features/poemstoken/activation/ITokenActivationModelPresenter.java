/*
 * Model-side contract with a single request method, sendGetParticularInfo, which takes no
 * arguments and returns nothing.
 */
package common.features.poemstoken.activation;

public interface ITokenActivationModelPresenter {
    void sendGetParticularInfo();
}
