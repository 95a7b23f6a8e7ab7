/*
 * Declares a transaction-details load that takes a page offset plus retry and cache flags.
 */
package wallet;

public interface PagedLoader {
	void getTransactionDetails(int offset, boolean isRetry, boolean loadFromCache);

	abstract class TransactionDetailsViewDefaults {
		// Each set bit in mask replaces the matching argument with its default value.
		public static void getTransactionDetails(PagedLoader pagedLoader, int offset, boolean isRetry, boolean loadFromCache, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTransactionDetails");
			} else  {
				// Bits 1, 2 and 4 reset offset to 0 and the two flags to false. For example, mask
				// 5 keeps only the isRetry value passed in.
				if ((mask & 1) != 0) {
					offset = 0;
				}

				if ((mask & 2) != 0) {
					isRetry = false;
				}

				if ((mask & 4) != 0) {
					loadFromCache = false;
				}

				pagedLoader.getTransactionDetails(offset, isRetry, loadFromCache);
			}
		}
	}
}
