/*
 * Reads the typed amount, computes 2.5 percent of it and shows the result to two decimals inside
 * the zakat_result string. A second button opens PriceGold. Text that is empty or not a number
 * counts as 0.
 */
package comp.prayerofhonoringparents.Zakat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.R;

import java.util.Locale;

/**
 * The zakat screen: the zakat due on an amount (2.5 %, a quarter of a tenth), and the way into the
 * gold price page (PriceGold).
 */
public class Zakat extends AppCompatActivity {

    private EditText amount;
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakat);
        setTitle(R.string.zakat_title);

        amount = (EditText) findViewById(R.id.zakat_amount);
        result = (TextView) findViewById(R.id.zakat_result);
        Button calculate = (Button) findViewById(R.id.zakat_calculate);
        Button goldPrice = (Button) findViewById(R.id.gold_price);

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double value;
                try {
                    // trim lets surrounding spaces through. Empty text or text such as "12a"
                    // throws NumberFormatException and falls back to 0, so the result reads 0.00.
                    value = Double.parseDouble(amount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    value = 0;
                }
                // Locale.US keeps a dot as the decimal separator whatever the device language; for
                // example, an amount of 1000 shows 25.00.
                result.setText(getString(R.string.zakat_result, String.format(Locale.US, "%.2f", zakatOf(value))));
            }
        });

        goldPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Zakat.this, PriceGold.class));
            }
        });
    }

    // 2.5 % of the amount
    private static double zakatOf(double amount) {
        // Example: 1234 × 2.5 = 3085, and 3085 / 100 = 30.85.
        return amount * 2.5 / 100;
    }
}
