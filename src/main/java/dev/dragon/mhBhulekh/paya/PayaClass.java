/*
 * Base activity for Paha whose onCreate only defers to AppCompatActivity and adds no behaviour.
 */
package dev.dragon.mhBhulekh.paya;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class PayaClass extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
