package res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class NavigationIds {
    public static int action_shippingFragment_to_addUpdateAddressFragment = R.id.action_shippingFragment_to_addUpdateAddressFragment;
}
