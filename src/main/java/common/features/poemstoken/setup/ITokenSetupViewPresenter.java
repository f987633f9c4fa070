/*
 * An empty contract that TokenSetupFragment implements as its view side.
 */
package common.features.poemstoken.setup;

public interface ITokenSetupViewPresenter {

}
