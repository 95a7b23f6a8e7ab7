/*
 * Mutable record for one cart line, holding product identifiers, size, dimensions, price, quantity
 * and store id, read and written through getters and setters with no checks on set. Only two
 * values are derived. getCalculatedPrice is unit price times quantity, and isLessStock compares
 * quantity with maxQuantity. totalPrice and maxReached are stored as given and are never
 * recomputed here.
 */
package com.zalrador.evacustomer.common.data.entity;

public class Cart
{
  /**
   * Plain string constants; setType accepts any string and never checks it against them.
   */
  public static final String CLICK_AND_COLLECT = "click_and_collect";
  
  public static final String DELIVERY_ITEMS = "delivery";
  
  public static final String TAKE_AWAY_ITEMS = "takeaway";
  
  private String additionalShippingCost;
  
  private String additionalWeight;
  
  private String algoliaIndexName;
  
  private String artID;
  
  private String articleIDs;
  
  private String availableSizes;
  
  private String eanCode;
  
  private String height;
  
  /**
   * Public with a getID accessor but no setter, so it is assigned directly or stays 0.
   */
  public long id;
  
  private String imageURL;
  
  private String length;
  
  private boolean maxReached;
  
  private String modelID;
  
  private double price;
  
  private int quantity;
  
  private String queryId;
  
  private String size;
  
  private long storeID;
  
  private String title;
  
  /**
   * Changed only through setTotalPrice and not kept in step with price or quantity; compare
   * getCalculatedPrice.
   */
  private double totalPrice;
  
  private String type;
  
  private int viewType;
  
  private double weight;
  
  private String width;
  /**
   * Defaults to Integer.MAX_VALUE held as a long. Because quantity is an int, it can never exceed
   * this default, so isLessStock stays false until setMaxQuantity lowers the limit.
   */
  private long maxQuantity = Integer.MAX_VALUE;
  
  public String getAdditionalShippingCost()
  {
    return this.additionalShippingCost;
  }
  
  public String getAdditionalWeight()
  {
    return this.additionalWeight;
  }
  
  public String getAlgoliaIndexName()
  {
    return this.algoliaIndexName;
  }
  
  public String getArtID()
  {
    return this.artID;
  }
  
  public String getArticleIDs()
  {
    return this.articleIDs;
  }
  
  public String getAvailableSizes()
  {
    return this.availableSizes;
  }
  
  /**
   * Widens the int quantity to double before multiplying, so price 249.5 and quantity 3 give
   * 748.5, and quantity 0 gives 0.
   */
  public double getCalculatedPrice()
  {
    return this.price * this.quantity;
  }
  
  public String getEanCode()
  {
    return this.eanCode;
  }
  
  public String getHeight()
  {
    return this.height;
  }
  
  public long getID()
  {
    return this.id;
  }
  
  public String getImageURL()
  {
    return this.imageURL;
  }
  
  public String getLength()
  {
    return this.length;
  }
  
  public long getMaxQuantity()
  {
    return this.maxQuantity;
  }
  
  /**
   * Returns the flag last passed to setMaxReached; it is not derived from quantity or maxQuantity.
   */
  public boolean getMaxReached()
  {
    return this.maxReached;
  }
  
  public String getModelID()
  {
    return this.modelID;
  }
  
  public double getPrice()
  {
    return this.price;
  }
  
  public int getQuantity()
  {
    return this.quantity;
  }
  
  public String getQueryId()
  {
    return this.queryId;
  }
  
  public String getSize()
  {
    return this.size;
  }
  
  public long getStoreID()
  {
    return this.storeID;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public double getTotalPrice()
  {
    return this.totalPrice;
  }
  
  public String getType()
  {
    return this.type;
  }
  
  public double getWeight()
  {
    return this.weight;
  }
  
  public String getWidth()
  {
    return this.width;
  }

  /**
   * True only when quantity is strictly above maxQuantity: with maxQuantity 2, a quantity of 2
   * gives false and 3 gives true.
   */
  public boolean isLessStock () {
    return quantity > maxQuantity;
  }

  public void setAdditionalShippingCost(String additionalShippingCost)
  {
    this.additionalShippingCost = additionalShippingCost;
  }
  
  public void setAdditionalWeight(String additionalWeight)
  {
    this.additionalWeight = additionalWeight;
  }
  
  public void setAlgoliaIndexName(String algoliaIndexName)
  {
    this.algoliaIndexName = algoliaIndexName;
  }
  
  public void setArtID(String artID)
  {
    this.artID = artID;
  }
  
  public void setArticleIDs(String articleIDs)
  {
    this.articleIDs = articleIDs;
  }
  
  public void setAvailableSizes(String availableSizes)
  {
    this.availableSizes = availableSizes;
  }
  
  public void setEanCode(String eanCode)
  {
    this.eanCode = eanCode;
  }
  
  public void setHeight(String height)
  {
    this.height = height;
  }
  
  public void setImageURL(String imageURL)
  {
    this.imageURL = imageURL;
  }
  
  public void setLength(String length)
  {
    this.length = length;
  }
  
  public void setMaxQuantity(long maxQuantity)
  {
    this.maxQuantity = maxQuantity;
  }
  
  public void setMaxReached(boolean maxReached)
  {
    this.maxReached = maxReached;
  }
  
  public void setModelID(String modelID)
  {
    this.modelID = modelID;
  }
  
  public void setPrice(double price)
  {
    this.price = price;
  }
  
  public void setQuantity(int quantity)
  {
    this.quantity = quantity;
  }
  
  public void setQueryId(String queryId)
  {
    this.queryId = queryId;
  }
  
  public void setSize(String size)
  {
    this.size = size;
  }
  
  public void setStoreID(long storeID)
  {
    this.storeID = storeID;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  public void setTotalPrice(double totalPrice)
  {
    this.totalPrice = totalPrice;
  }
  
  public void setType(String type)
  {
    this.type = type;
  }
  
  public void setViewType(int viewType)
  {
    this.viewType = viewType;
  }
  
  public void setWeight(double weight)
  {
    this.weight = weight;
  }
  
  public void setWidth(String width)
  {
    this.width = width;
  }
  
  /**
   * Accessor for viewType; unlike the other getters, its name has no get prefix.
   */
  public int viewType()
  {
    return this.viewType;
  }
}
