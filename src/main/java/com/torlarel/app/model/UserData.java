/*
 * A user's profile as sent by the server: names, contact details, gender, school data, activity
 * counts and settings. Gender is a free string that is expected to match one of the three
 * constants. The verified flag is stored as an int and exposed as a boolean. Each constructor
 * gives verified a different starting value.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class UserData
{
  /**
   * The gender strings that setGender and getGender are expected to use.
   */
  public static final String USER_MALE_VALUE = "male";
  public static final String USER_FEMALE_VALUE = "female";
  public static final String USER_UNSPECIFIED_VALUE = "unspecified";

  @SerializedName("id")
  int id;
  @SerializedName("first_name")
  String firstName;
  @SerializedName("last_name")
  String lastName;
  @SerializedName("nickname")
  String nickname;
  @SerializedName("gender")
  String gender;
  @SerializedName("birthday")
  String birthday;
  @SerializedName("major")
  String major;
  @SerializedName("school")
  String school;
  @SerializedName("email")
  String email;
  @SerializedName("user_profile_picture")
  String userProfilePicture;
  @SerializedName("user_card_image")
  String userCardImage;
  /**
   * Stored as an int so it matches the JSON; getVerified treats only exactly 1 as true, so 0, 2 or
   * any other number read as not verified.
   */
  @SerializedName("verified")
  int verified;
  @SerializedName("bone_count")
  int boneCount = 0;
  @SerializedName("badge_count")
  int badgeCount;
  @SerializedName("comment_count")
  int commentCount;
  @SerializedName("total_votes")
  int totalVotes;
  @SerializedName("discounts_added")
  int discountsAdded;
  @SerializedName("zip_code")
  String zipCode;
  @SerializedName("settings")
  SettingsData settings;

  /**
   * Because verified starts at 1, a profile built this way reads as verified until "verified" in
   * JSON or other code sets it.
   */
  public UserData()
  {
    verified = 1;
  }

  public UserData(int id, String firstName, String lastName, String nickname, String gender, String birthday, String major, String school, String email, String userProfilePicture, String userCardImage, boolean verified, int boneCount, int badgeCount, int commentCount, int totalVotes, int discountsAdded, SettingsData settings)
  {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.nickname = nickname;
    this.gender = gender;
    this.birthday = birthday;
    this.major = major;
    this.school = school;
    this.email = email;
    this.userProfilePicture = userProfilePicture;
    this.userCardImage = userCardImage;
    // Turns the boolean into the 1 or 0 form that getVerified expects.
    this.verified = verified ? 1 : 0;
    this.commentCount = commentCount;
    this.totalVotes = totalVotes;
    this.discountsAdded = discountsAdded;
    this.boneCount = boneCount;
    this.badgeCount = badgeCount;
    this.settings = settings;
  }

  /**
   * This constructor does not set verified, so it stays 0 and getVerified() returns false, unlike
   * the no-arg constructor.
   */
  public UserData(String email)
  {
    this.email = email;
  }

  public int getBadgeCount()
  {
    return badgeCount;
  }

  public String getBirthday()
  {
    return birthday;
  }

  public int getBoneCount()
  {
    return boneCount;
  }

  public int getCommentCount()
  {
    return commentCount;
  }

  public int getDiscountsAdded()
  {
    return discountsAdded;
  }

  public String getEmail()
  {
    return email;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public String getGender()
  {
    return gender;
  }

  public int getId()
  {
    return id;
  }

  public String getLastName()
  {
    return lastName;
  }

  public String getMajor()
  {
    return major;
  }

  public String getNickname()
  {
    return nickname;
  }

  public String getSchool()
  {
    return school;
  }

  public SettingsData getSettingsData()
  {
    return settings;
  }

  public int getTotalVotes()
  {
    return totalVotes;
  }

  public String getUserCardImage()
  {
    return userCardImage;
  }

  public String getUserProfilePicture()
  {
    return userProfilePicture;
  }

  public boolean getVerified()
  {
    return verified == 1;
  }


  /**
   * Only the badge and bone counts have setters; the other counts change only through JSON or the
   * full constructor.
   */
  public void setBadgeCount(int badgeCount)
  {
    this.badgeCount = badgeCount;
  }


  public void setBirthday(String value)
  {
    birthday = value;
  }

  public void setBoneCount(int value)
  {
    boneCount = value;
  }


  public void setEmail(String value)
  {
    email = value;
  }

  public void setFirstName(String value)
  {
    firstName = value;
  }

  public void setGender(String value)
  {
    gender = value;
  }

  public void setLastName(String value)
  {
    lastName = value;
  }

  public void setMajor(String value)
  {
    major = value;
  }

  public void setNickname(String value)
  {
    nickname = value;
  }

  public void setUserCardImage(String value)
  {
    userCardImage = value;
  }

  public void setUserProfilePicture(String value)
  {
    userProfilePicture = value;
  }


}
