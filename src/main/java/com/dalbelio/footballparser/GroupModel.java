/*
 * One team's row in a group standings table: group label, team name, six result columns kept as
 * strings, and an image URL.
 */
package com.dalbelio.footballparser;

public class GroupModel {
	public String group = "";
	public String team = "";
	public String play = "0";
	public String win = "0";
	public String draw = "0";
	public String lose = "0";
	public String gd = "0";
	public String point = "0";
	public String imageUrl = "";

	public GroupModel(String group, String team, String results, String imageUrl) {
		this.group = group;
		this.team = team;
		// Splits only on hyphens that follow a digit, so a negative goal difference keeps its
		// sign. For example, "3-1-0-2--2-3" gives play 3, win 1, draw 0, lose 2, gd "-2" and point
		// 3.
		String[] split = results.split("(?<=\\d)-");
		play = split[0];
		win = split[1];
		draw = split[2];
		lose = split[3];
		gd = split[4];
		point = split[5];
		this.imageUrl = imageUrl;
	}
}
