/*
 * Describes one node of a category tree. Each node holds its id, parent id, display label and a
 * list of child nodes of the same type, along with sorting and filter settings, and Gson maps it
 * from JSON under the keys named in @SerializedName. Fields are public and also reachable through
 * getters and setters, and nothing validates them. Sorting a list of categories orders them by
 * label through compareTo.
 */
package com.zalrador.evacustomer.common.data.entity;

import com.zalrador.evacustomer.common.data.CategorySorting;
import com.zalrador.evacustomer.common.data.dto.FacetName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportCategory implements Comparable<SportCategory>
{
  @Expose
  @SerializedName("categoryId")
  public String         id;
  public String            specialType;
  public String            orderValue;
  public String            level;
  /**
   * Held as a String, not a boolean, so callers compare its text; it is not derived from the
   * children list.
   */
  public String   has_children;
  @Expose
  @SerializedName("parentId")
  public String            fkParent;
  public String            img;
  @Expose
  @SerializedName("name")
  public String            label;
  public String            type;
  public String            products;
  public Long              currentDate;
  public boolean           isFavourite;
  /**
   * Child nodes of the same type, making the structure recursive; the list is null when nothing
   * sets it.
   */
  @Expose
  @SerializedName("children")
  public List<SportCategory> children;
  public String pageTypeApp;
  
  @Expose
  @SerializedName("sorting")
  public CategorySorting  sorting;
  @Expose
  @SerializedName("filters")
  public List<FacetName>  filters;
  private String           tesseractFilter;
  
  public String getTesseractFilter()
  {
    return this.tesseractFilter;
  }
  
  public void setTesseractFilter(String tesseractFilter)
  {
    this.tesseractFilter = tesseractFilter;
  }
  
  /**
   * Lists only the scalar fields above; children, sorting, filters, favourite state, currentDate,
   * pageTypeApp and tesseractFilter are left out.
   */
  public String toString()
  {
    return "ClassPojo [id = " + this.id + ", specialType = " + this.specialType + ", orderValue = " + this.orderValue + ", level = " + this.level + ", has_children = " + this.has_children + ", fkParent = " + this.fkParent + ", img = " + this.img + ", label = " + this.label + ", type = " + this.type + ", products = " + this.products + "]";
  }
  
  /**
   * Uses case-sensitive String order on label, so "Running" sorts before "cycling" because
   * uppercase letters come first. A null label on either side throws NullPointerException.
   */
  @Override
  public int compareTo(SportCategory category)
  {
    return getLabel().compareTo(category.getLabel());
  }
  
  public List<SportCategory> getChildren()
  {
    return this.children;
  }
  
  public Long getCurrentDate()
  {
    return this.currentDate;
  }
  
  public String getFkParent()
  {
    return this.fkParent;
  }
  
  public String getHas_children()
  {
    return this.has_children;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public String getImg()
  {
    return this.img;
  }
  
  public String getLabel()
  {
    return this.label;
  }
  
  public String getLevel()
  {
    return this.level;
  }
  
  public String getOrderValue()
  {
    return this.orderValue;
  }

  public String getPageTypeApp()
  {
    return this.pageTypeApp;
  }

  public String getProducts()
  {
    return this.products;
  }
  
  public String getSpecialType()
  {
    return this.specialType;
  }
  
  public String getType()
  {
    return this.type;
  }
  
  public boolean isFavourite()
  {
    return this.isFavourite;
  }
  
  public void setChildren(List<SportCategory> children)
  {
    this.children = children;
  }
  
  public void setCurrentDate(Long currentDate)
  {
    this.currentDate = currentDate;
  }
  
  public void setFavourite(boolean isFavourite)
  {
    this.isFavourite = isFavourite;
  }
  
  public void setFkParent(String fkParent)
  {
    this.fkParent = fkParent;
  }
  
  public void setHas_children(String has_children)
  {
    this.has_children = has_children;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public void setImg(String img)
  {
    this.img = img;
  }
  
  public void setLabel(String label)
  {
    this.label = label;
  }
  
  public void setLevel(String level)
  {
    this.level = level;
  }
  
  public void setOrderValue(String orderValue)
  {
    this.orderValue = orderValue;
  }

  public void setPageTypeApp(String pageTypeApp)
  {
    this.pageTypeApp = pageTypeApp;
  }

  public void setProducts(String products)
  {
    this.products = products;
  }
  
  public void setSpecialType(String specialType)
  {
    this.specialType = specialType;
  }
  
  public void setType(String type)
  {
    this.type = type;
  }
}
