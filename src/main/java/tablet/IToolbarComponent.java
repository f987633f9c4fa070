/*
 * Exposes one String through getToolBarComponent, with no other contract.
 */
package tablet;

public interface IToolbarComponent {
    String getToolBarComponent();
}
